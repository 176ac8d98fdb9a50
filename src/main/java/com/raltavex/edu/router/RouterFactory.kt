package com.raltavex.edu.router

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.raltavex.edu.data.enumtype.OperationType
import com.raltavex.edu.net.RetrofitUtils

object RouterFactory {

    /**
     * Read once, when the object is first initialised.
     */
    val host: String = RetrofitUtils.host

    fun parseParams(path: String?, params: Any?): String {
        return parse(OperationType.format(path), GsonUtils.toJson(params))
    }

    private fun parse(operation: OperationType, paramJsonStr: String): String {
        // The JSON is always encoded: "?", "&", "#", "%", "+" or a space would break or alter the
        // query.
        return "${host}?op_tn=${operation.operationStr}&extension=${EncodeUtils.urlEncode(paramJsonStr)}"
    }


}
