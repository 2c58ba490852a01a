// Stand-in for the framework's ApiResult (not served by any registry): the program's own envelope
// (code, msg, success, data) under the framework's name.
package com.elitescloud.cloudt.common.base;

public class ApiResult<T> extends com.dortera.yst.common.base.ApiResult<T> {
    private static final long serialVersionUID = 1L;

    public static <T> ApiResult<T> ok() {
        return ok(null);
    }

    public static <T> ApiResult<T> ok(T data) {
        com.dortera.yst.common.base.ApiResult<T> ok = com.dortera.yst.common.base.ApiResult.ok(data);
        ApiResult<T> result = new ApiResult<>();
        result.setCode(ok.getCode());
        result.setMsg(ok.getMsg());
        result.setSuccess(ok.isSuccess());
        result.setData(data);
        return result;
    }
}
