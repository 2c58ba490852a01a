// Stand-in for the framework's ApiResult (not served by any registry): the program's own envelope
// (code, msg, success, data) under the framework's name.
package com.elitescloud.cloudt.common.base;

public class ApiResult<T> extends com.dortera.yst.common.base.ApiResult<T> {
    private static final long serialVersionUID = 1L;
}
