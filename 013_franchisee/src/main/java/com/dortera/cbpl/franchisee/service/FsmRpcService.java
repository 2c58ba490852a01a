/*
 * Declares a remote client for the fos domain's fsm RPC endpoint, which takes an uploaded Excel
 * file as multipart form data.
 */
package com.dortera.cbpl.franchisee.service;

import com.elitescloud.cloudt.common.base.ApiResult;
import com.dortera.cbpl.unicom.annotation.Unicom;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

//访问内部 fsm rpc接口
@Unicom(
        domain = "fos",
        path = FsmRpcService.PATH
)
public interface FsmRpcService {

    /**
     * The base path is joined with each method mapping, so an upload posts to
     * /rpc/fos/fsm/uploadExcel.
     */
    String PATH = "/rpc/fos/fsm";

    /**
     * The part name "file" must match what the receiving endpoint expects.
     */
    @PostMapping(path = "/uploadExcel", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    ApiResult<Object> uploadExcel(@RequestPart("file") MultipartFile file);

}
