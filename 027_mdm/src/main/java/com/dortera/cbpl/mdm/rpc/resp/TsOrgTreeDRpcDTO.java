package com.dortera.cbpl.mdm.rpc.resp;

import com.elitescloud.cloudt.common.annotation.SysCode;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @description 组织树明细RPC
 */
@Data
@ApiModel(description = "组织树明细反参")
public class TsOrgTreeDRpcDTO {

    /**
     * id
     */
    @JsonSerialize( using = ToStringSerializer.class)
    @ApiModelProperty("组织树节点ID")
    private Long id;

    /**
     * 组织树id
     */
    @JsonSerialize( using = ToStringSerializer.class)
    @ApiModelProperty("组织树ID")
    private Long buTreeId;

    /**
     * 关联表数据id
     */
    @JsonSerialize( using = ToStringSerializer.class)
    @ApiModelProperty("关联表数据ID")
    private Long relatedId;

    /**
     * 关联表数据编码
     */
    @ApiModelProperty("关联表数据Code")
    private String relatedCode;

    /**
     * 关联表数据名称
     */
    @ApiModelProperty("关联表数据名称")
    private String relatedName;

    /**
     * 关联表数据类型
     */
    @ApiModelProperty("关联表数据类型")
    private String relatedType;

    /**
     * 关联表数据类型名称
     */
    private String relatedTypeName;

    /**
     * 组织状态
     * [UDC]ORG:BU_STATUS
     */
    @ApiModelProperty("组织状态 [UDC]ORG:BU_STATUS")
    @SysCode( sys = "yst-supp", mod = "BU_STATUS")
    private String buStatus;

    /**
     * 组织状态名称
     */
    private String buStatusName;

    /**
     * 上级id
     */
    @JsonSerialize( using = ToStringSerializer.class)
    @ApiModelProperty("上级ID")
    private Long pid;

    /**
     * 级别
     */
    @ApiModelProperty("级别")
    private Integer level;

    /**
     * 排序号
     */
    @ApiModelProperty("排序序号")
    private Integer sortNo;

    /**
     * 是否末尾节点
     */
    @ApiModelProperty("是否末尾节点")
    private Boolean isLeaf;

    /**
     * 节点路径
     */
    @ApiModelProperty("节点路径")
    private String codePath;

    /**
     * 商品品类下级(树形结构)
     */
    @ApiModelProperty("商品品类下级")
    private List<TsOrgTreeDRpcDTO> treeNodes;
}
