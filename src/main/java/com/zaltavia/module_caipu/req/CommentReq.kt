/*
 * Comment query by contentId; threadId is mutable and defaults to empty.
 */
package com.zaltavia.module_caipu.req

import java.io.Serializable

data class CommentReq constructor(
    val contentId : String? = "", var threadId : String = ""
) : Serializable
