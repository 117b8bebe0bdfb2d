/*
 * Response section holding the write-review settings nested under the Android features.
 */
package com.brivobex.remote.config.response

data class Android(val write_review: WriteReview)
