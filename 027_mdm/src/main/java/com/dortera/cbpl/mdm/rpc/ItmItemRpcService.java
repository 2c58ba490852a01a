/*
 * Declares a remote lookup contract for items: a caller posts an item parameter as the request
 * body and gets back a list of item responses.
 */
package com.dortera.cbpl.mdm.rpc;

import com.dortera.cbpl.mdm.rpc.param.save.ItmItemParam;
import com.dortera.cbpl.mdm.rpc.resp.ItmItemResp;
import com.dortera.cbpl.unicom.annotation.Unicom;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Unicom(domain = "support", path = ItmItemRpcService.PATH)
public interface ItmItemRpcService {

    /**
     * The class annotation reads its path from this constant, so the value lives in one place.
     */
    String PATH = "/item";

    @PostMapping("/queryItmItemList")
    List<ItmItemResp> queryItmItemList(@RequestBody ItmItemParam param);

}
