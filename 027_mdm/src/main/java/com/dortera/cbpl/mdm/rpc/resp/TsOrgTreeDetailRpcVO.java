/*
 * Carries one organization tree's header fields and its node hierarchy as an RPC response object;
 * Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.dortera.cbpl.mdm.rpc.resp;

import com.elitescloud.cloudt.common.annotation.SysCode;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @description 组织树主表 RPC VO
 */
@Data
@ApiModel(description="组织树单条记录详细RPC信息")
public class TsOrgTreeDetailRpcVO {

    /**
     * ToStringSerializer writes this Long to JSON as a string rather than a number.
     */
    @JsonSerialize( using = ToStringSerializer.class)
    @ApiModelProperty(value = "组织树id")
    private Long id;

    @ApiModelProperty(value = "组织树类型")
    private String buTreeType;

    /**
     * Tagged with the BUTREE_STATUS code set of system yst-supp, the same way node status uses
     * BU_STATUS.
     */
    @SysCode( sys = "yst-supp", mod = "BUTREE_STATUS")
    @ApiModelProperty(value = "组织树状态")
    private String buTreeStatus;

    private String buTreeStatusName;

    @ApiModelProperty(value = "组织树编号")
    private String buTreeCode;

    @ApiModelProperty(value = "组织树名称")
    private String buTreeName;

    @ApiModelProperty(value = "组织树版本")
    private String buTreeVersion;

    @ApiModelProperty(value = "组织树当前版本")
    private String nowVersion;

    @ApiModelProperty(value = "版本说明")
    private String versionInstruction;

    /**
     * Each node nests its own children in treeNodes, so the whole tree travels in this one object.
     */
    @ApiModelProperty(value = "组织树明细树形结构")
    private List<TsOrgTreeDRpcDTO> orgBuTreeDVOList;
}
