/*
 * Declares a remote client contract for the support domain, marked with @Unicom, with two HTTP GET
 * calls under URI: one looks up organisational units by code, the other fetches invoicing bank
 * details by unit type.
 */
package com.dortera.cbpl.mdm.rpc;

import com.dortera.cbpl.mdm.rpc.param.resp.OrgOuDTO;
import com.dortera.cbpl.mdm.rpc.param.save.OuBankApiRespVo;
import com.dortera.cbpl.unicom.annotation.Unicom;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

import static com.dortera.cbpl.mdm.Application.URI_PREFIX;

/**
 * 查询OU Rpc服务
 */
@Unicom(domain = "support", path = OrgOuService.URI)
public interface OrgOuService {

    String URI = URI_PREFIX + "/org";

    /**
     * The code travels as a path segment, and the result is a list, so one code can yield several
     * units or none.
     */
    @GetMapping("/findOuCode/{ouCode}")
    List<OrgOuDTO> findOuCode(@PathVariable("ouCode") String ouCode);

    /**
     * 根据ouType查找组织主体的开票信息
     */
    @GetMapping("/findBankInfo/{ouType}")
    OuBankApiRespVo findOuBankInfo(@PathVariable("ouType") String ouType);

}
