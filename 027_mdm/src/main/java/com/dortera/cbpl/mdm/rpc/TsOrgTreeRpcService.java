/*
 * Remote contract for the organisation tree in the support domain. It reads all trees, reads
 * detail nodes by id, creates or deletes tree links from related business info, and finds stores
 * by id. Most calls wrap their results in ApiResult, but storeFindById returns a bare list.
 */
package com.dortera.cbpl.mdm.rpc;

import com.elitescloud.cloudt.common.base.ApiResult;
import com.dortera.cbpl.mdm.rpc.param.resp.StoreRpcDTO;
import com.dortera.cbpl.mdm.rpc.param.save.TsOrgTreeAutoLinkParam;
import com.dortera.cbpl.mdm.rpc.resp.TsOrgTreeDRpcDTO;
import com.dortera.cbpl.mdm.rpc.resp.TsOrgTreeDetailRpcVO;
import com.dortera.cbpl.unicom.annotation.Unicom;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import static com.dortera.cbpl.mdm.Application.URI_PREFIX;

@Unicom(domain = "support", path = TsOrgTreeRpcService.URI)
public interface TsOrgTreeRpcService {


    /**
     * Base path /rpc/yst/support/tsTreeRpc; every method uses POST, including the read-only
     * queries.
     */
    String URI = URI_PREFIX + "/tsTreeRpc";

    /**
     * 组织树全部查询
     */
    @PostMapping("/listAll")
    @ApiOperation("组织树全部查询")
    ApiResult<List<TsOrgTreeDetailRpcVO>> listAll();

    /**
     * 组织树明细树形显示内容
     */
    @PostMapping("/treeDetailSearch")
    @ApiOperation("组织树明细树形显示内容")
    ApiResult<List<TsOrgTreeDRpcDTO>> orgBuTreeDSearchByIdList(@RequestBody List<Long> ids);

    /**
     * Takes the same parameter type as deleteOrgTree, so one filled parameter object can drive
     * both creating and removing a link.
     */
    @PostMapping("/autoLinkOrgTree")
    @ApiOperation("自动挂靠创建组织树")
    ApiResult<Object> autoLinkByRelatedInfo(@RequestBody TsOrgTreeAutoLinkParam autoLinkParam);

    /**
     * The payload is typed as Object, so callers get no typed response beyond the ApiResult
     * wrapper.
     */
    @PostMapping("/deleteOrgTree")
    @ApiOperation("删除组织树")
    ApiResult<Object> deleteOrgTree(@RequestBody TsOrgTreeAutoLinkParam autoLinkParam);

    /**
     * Unlike the other calls, this one returns the store list unwrapped; the ids are sent as a
     * JSON array body.
     */
    @PostMapping("/storeFindById")
    @ApiOperation("查询门店")
    List<StoreRpcDTO> storeFindById(@RequestBody List<Long> ids);

}
