/*
 * Turns an image, given as a content Uri or a file, into a small JPEG file. cropImage copies a Uri
 * into a temp file in the cache directory, then decodes it through BitmapScaler to fit 200x200. If
 * the decoded image already fits, the source file itself is returned. Otherwise the scaled bitmap
 * is bounded again by downscaleBitmap and written as a quality-90 JPEG under external storage.
 * Null comes back when no file is produced.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.roundToInt

object ImageCropper {

    /**
     * Reads until read returns -1 and writes only the len bytes that each read filled; closing the
     * streams is left to the caller.
     */
    private fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(1024)
        var len: Int
        while (input.read(buffer).also { len = it } != -1) {
            output.write(buffer, 0, len)
        }
    }

    /**
     * Any exception gives null. A null input stream still yields an empty temp file.
     */
    private fun copyUriToTempFile(context: Context, uri: Uri): File? {
        try {
            val input = context.contentResolver.openInputStream(uri)
            val outFile = File.createTempFile("hy_cropped_image", ".jpg", context.cacheDir)
            val output = FileOutputStream(outFile)
            if (input != null) {
                copyStream(input, output)
            }
            output.close()
            input?.close()
            return outFile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Keeps the aspect ratio while bringing the area toward 640*480, because dividing both sides
     * by sqrt(sf) divides the area by sf. For example, 1280x960 gives sf 4.0, ff 2.0 and a 640x480
     * result. A factor of 1 or below returns the bitmap unchanged, and a null bitmap gives null.
     */
    private fun downscaleBitmap(bitmap: Bitmap?): Bitmap? {
        try {
            val h = bitmap!!.height
            val w = bitmap.width
            val sf: Double = (h * w / (640 * 480)).toDouble()
            if (sf > 1.0) {
                val ff = Math.sqrt(sf)
                return Bitmap.createScaledBitmap(
                    bitmap, (w / ff).roundToInt(),
                    (h / ff).roundToInt(), true
                )
            }
        } catch (e: Exception) {
            return null
        }
        return bitmap
    }

    fun cropImage(context: Context, imageUri: Uri? = null, imgFile: File? = null): File? {
        var bitmap: Bitmap? = null
        var file = imgFile

        if (imageUri != null) {
            file = copyUriToTempFile(context, imageUri)
        }

        var finalFile: File? = null

        if (file != null && file.exists()) {
            try {
                val fullBitmap = BitmapScaler.decodeScaled(
                    file.path, 200, 200, BitmapScaler.ScalingLogic.FIT
                )
                // The image already fits, so the decoded copy is freed and the original file is
                // returned.
                if (fullBitmap.width <= 200 && fullBitmap.height <= 200) {
                    fullBitmap.recycle()
                    return file
                }

                bitmap = BitmapScaler.scaleBitmap(fullBitmap, 200, 200, BitmapScaler.ScalingLogic.FIT)

                // From Android Q on, the app's own external files directory is the root; before
                // that, shared external storage is used.
                val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    context.getExternalFilesDir(null) else Environment.getExternalStorageDirectory()
                val file2 = File(path, context.cacheDir.path)

                if (!file2.exists()) {
                    file2.mkdirs()
                }
                val finalFile2 = File(file2.absolutePath, File(file.path).name)

                var written = false
                try {
                    val outStream = FileOutputStream(finalFile2)
                    bitmap = downscaleBitmap(bitmap)
                    // A null bitmap from downscaleBitmap counts as a failed write, which leaves
                    // written false.
                    val compressed = bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, outStream) == true
                    outStream.flush()
                    outStream.close()
                    written = compressed
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                bitmap?.recycle()
                // Set only when the write above succeeded.
                if (written) finalFile = File(finalFile2.absolutePath)
            } catch (e: Throwable) {
            }
        }

        return finalFile
    }
}
