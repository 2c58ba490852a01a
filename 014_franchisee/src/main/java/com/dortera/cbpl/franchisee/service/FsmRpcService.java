/*
 * Declares a remote-call contract, bound by the Unicom annotation to the "fos" domain, for posting
 * one uploaded file as multipart form data.
 */
package com.dortera.cbpl.franchisee.service;

import com.elitescloud.cloudt.common.base.ApiResult;
import com.dortera.cbpl.unicom.annotation.Unicom;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@Unicom(domain = "fos", path = FsmRpcService.PATH)
public interface FsmRpcService {
    /**
     * Referenced by the class annotation, so this constant is the base path the upload route sits
     * under.
     */
    String PATH = "/rpc/fos/fsm";

    /**
     * Callers must send the multipart part named "file"; the result comes back in an ApiResult
     * with an untyped payload.
     */
    @PostMapping(value = "/uploadExcel", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    ApiResult<Object> uploadExcel(@RequestParam(name = "file") MultipartFile file);

}
