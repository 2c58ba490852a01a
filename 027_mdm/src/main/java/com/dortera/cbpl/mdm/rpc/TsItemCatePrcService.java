/*
 * Declares a remote contract in the "support" domain: callers post a list of item codes and
 * receive a two-level map of strings.
 */
package com.dortera.cbpl.mdm.rpc;

import com.dortera.cbpl.unicom.annotation.Unicom;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Unicom(domain = "support", path = TsItemCatePrcService.PATH)
public interface TsItemCatePrcService {

    /**
     * Constant so the annotation above can reference it.
     */
    String PATH = "/rpc/itemCate";

    @PostMapping("/queryItemCatePathByItemCodes")
    Map<String, Map<String, String>> queryItemCatePathByItemCodes(@RequestBody List<String> itemCodes);
}
