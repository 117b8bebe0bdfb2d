package app.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

object StagingUploader {

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadImageUri(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        val path = imageUri.path
        return when {
            // A file Uri whose path is null fails this branch and the content check, so it ends at
            // the exception.
            Utility.isFileUri(imageUri) && path != null -> {
                uploadImageFile(accessToken, File(path), callback)
            }
            Utility.isContentUri(imageUri) -> {
                val file = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
                val parameters = Bundle(1)
                parameters.putParcelable("file", file)
                GraphRequest(
                    accessToken,
                    "me/staging_resources",
                    parameters,
                    HttpMethod.POST,
                    callback
                )
            }
            else -> {
                // Any other scheme is rejected with FacebookException rather than a
                // FileNotFoundException.
                throw FacebookException("The image Uri must be either a file:// or content:// Uri")
            }
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun uploadImageFile(
        accessToken: AccessToken?,
        file: File,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        // Throws FileNotFoundException if the file cannot be opened. The descriptor is handed to
        // the request and is not closed here.
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val parcelFile = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", parcelFile)
        return GraphRequest(
            accessToken,
            "me/staging_resources",
            parameters,
            HttpMethod.POST,
            callback
        )
    }
}
