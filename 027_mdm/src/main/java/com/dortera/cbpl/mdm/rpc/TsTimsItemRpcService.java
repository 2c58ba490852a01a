/*
 * Declares a Spring Cloud OpenFeign client whose methods each become an HTTP POST to the remote
 * service, at the shared base path plus the method's own mapping. Three of the methods send their
 * parameter object as the request body. The category lookup instead sends a single code as a
 * request parameter. Each call returns the deserialized list the remote endpoint answers with.
 */
package com.dortera.cbpl.mdm.rpc;

import com.dortera.cbpl.mdm.rpc.param.resp.TsItmItemRpcDTO;
import com.dortera.cbpl.mdm.rpc.param.save.ItmItemParam;
import com.dortera.cbpl.mdm.rpc.resp.ItmItemResp;
import com.dortera.cbpl.mdm.rpc.resp.TimsItmItemCateSimpleTreeDTO;
import com.dortera.support.provider.item.dto.ItmItemRpcDTO;
import com.dortera.support.provider.item.param.ItmItemRpcDtoParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "yst-support", contextId = "tsTimsItemRpcService", path = TsTimsItemRpcService.PATH)
public interface TsTimsItemRpcService {

    String PATH = "/rpc/item";

    @PostMapping({"/findBatchItemByParam"})
    List<TsItmItemRpcDTO> findBatchItemByParam(@RequestBody ItmItemRpcDtoParam param);

    @PostMapping({"/queryItmItemList"})
    List<ItmItemResp> queryItmItemList(@RequestBody ItmItemParam param);

    /**
     * The remote path is what the call hits, so this method reaches the queryItemCate endpoint
     * even though its Java name says findItemCatePath.
     */
    @PostMapping({"/queryItemCate"})
    List<TimsItmItemCateSimpleTreeDTO> findItemCatePath(
            @RequestParam("itemCatCode") String itemCatCode
    );

    @PostMapping("/queryItmItemByRedis")
    List<ItmItemRpcDTO> queryItmItemByRedis(@RequestBody ItmItemParam param);
}
