/*
 * Carries the JSON body of the paging list request: the paging settings inherited from
 * PageQueryParam plus one optional field for each column of the security record. Lombok generates
 * accessors, a toString that the controller logs, and equals and hashCode that also compare the
 * inherited paging fields.
 */
package com.dortera.cbpl.infinity.server.security.vo.param;

import com.dortera.cbpl.tool.db.PageQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * InfinitySecurity 分页请求参数VO
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel("接口认证方式扩展表(用于动态数据持久化)")
public class InfinitySecurityPagingParamVO extends PageQueryParam {
	@ApiModelProperty(value="唯一标识")
    private Long id;
    @ApiModelProperty(value="平台名称")
    private String platformName;
    @ApiModelProperty(value="平台编码")
    private String platformCode;
    @ApiModelProperty(value="分组id")
    private Long folderId;
    @ApiModelProperty(value="接口编码")
    private String apiCode;
    @ApiModelProperty(value="客户端公钥")
    private String localPublicKey;
    /**
     * Left out of toString so that the controller's info log of this object never prints the
     * client private key; serverSecret below is excluded in the same way.
     */
    @ToString.Exclude
    @ApiModelProperty(value="客户端私钥")
    private String localPrivateKey;
    @ApiModelProperty(value="服务端公钥")
    private String serverPublicKey;
    @ToString.Exclude
    @ApiModelProperty(value="服务端密钥")
    private String serverSecret;
    @ApiModelProperty(value="租户ID")
    private Long tenantId;
    @ApiModelProperty(value="备注")
    private String remark;
    @ApiModelProperty(value="记录创建者id")
    private Long createUserId;
    @ApiModelProperty(value="记录创建者")
    private String creator;
    @ApiModelProperty(value="记录创建时间")
    private LocalDateTime createTime;
    @ApiModelProperty(value="记录最后更新者id")
    private Long modifyUserId;
    @ApiModelProperty(value="记录最后更新者")
    private String updater;
    @ApiModelProperty(value="记录最后更新时间")
    private LocalDateTime modifyTime;
    /**
     * A boxed Integer, so a request that omits the flag leaves it null instead of 0.
     */
    @ApiModelProperty(value="删除标记")
    private Integer deleteFlag;
    
}
