/*
 * Remote contract for item category lookups in the support domain: one call maps item codes to
 * category path data, and the other finds item codes by category code or name.
 */
package com.dortera.cbpl.mdm.rpc;

import com.dortera.cbpl.unicom.annotation.Unicom;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Unicom(domain = "support", path = TsItemCateRpcService.PATH)
public interface TsItemCateRpcService {

    /**
     * Unlike the sibling services, this base path does not use URI_PREFIX, so calls go straight
     * under /rpc/itemCate.
     */
    String PATH = "/rpc/itemCate";

    /**
     * The item codes travel as a JSON array in the request body, and the server decides the shape
     * of the nested map.
     */
    @PostMapping(value = "/queryItemCatePathByItemCodes")
    Map<String, Map<String, String>> queryItemCatePathByItemCodes(@RequestBody List<String> key);

    /**
     * 根据物品分类编码或名称查询物品编码
     * @param itemCate 物品分类编码或名称
     * @return 物品编码列表
     */
    @PostMapping("/queryItemCodeByItemCateCodeOrItemCateName")
    List<String> queryItemCodeByItemCateCodeOrItemCateName(@RequestParam("itemCate") String itemCate);
}
