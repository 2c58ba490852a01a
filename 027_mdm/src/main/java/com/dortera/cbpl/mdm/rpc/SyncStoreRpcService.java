/*
 * Feign client contract for the yst-support service: it pushes store records in bulk, triggers a
 * tenant call, and looks up a store's franchisee by shop code.
 */
package com.dortera.cbpl.mdm.rpc;

import com.dortera.cbpl.mdm.rpc.param.save.SyncStoreSaveDTO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

import static com.dortera.cbpl.mdm.Application.URI_PREFIX;

/**
 * The name equals Application.NAME, and the path prefixes every mapping below, so save resolves to
 * /rpc/yst/support/syncStore/save.
 */
@FeignClient(name = "yst-support", contextId = "syncStoreRpcService", path = SyncStoreRpcService.URI)
@Validated
public interface SyncStoreRpcService {

    String URI = URI_PREFIX + "/syncStore";


    @PostMapping("/save")
    void syncStore(@RequestBody List<SyncStoreSaveDTO> dto);

    /**
     * Because of the client path prefix, this call goes to /rpc/yst/support/syncStore/rpc/tenant.
     */
    @GetMapping("/rpc/tenant")
    void tenant();
    /**
     * Although this is a POST, shopCode is sent as a request parameter rather than in the body.
     */
    @PostMapping("/queryFranchiseeCode")
    SyncStoreSaveDTO queryFranchiseeCode(@RequestParam("shopCode") String shopCode);
}
