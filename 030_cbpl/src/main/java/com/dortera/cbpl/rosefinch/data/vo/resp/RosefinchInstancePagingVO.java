/*
 * A page row returned as-is by RosefinchInstanceRepoProc.rosefinchInstancePageBy. It holds every
 * field of RosefinchInstanceSaveParamVO, plus the tenant, the creating and last modifying users by
 * id and name with their times, and the delete flag.
 */
package com.dortera.cbpl.rosefinch.data.vo.resp;

import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * An instance as a page row: the fields of the saved instance plus its tenant and audit fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("任务实例 - 分页")
public class RosefinchInstancePagingVO extends RosefinchInstanceSaveParamVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("租户ID")
    private Long tenantId;

    @ApiModelProperty("记录创建者ID")
    private Long createUserId;

    @ApiModelProperty("记录创建者")
    private String creator;

    @ApiModelProperty("记录创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("记录最后更新者ID")
    private Long modifyUserId;

    @ApiModelProperty("记录最后更新者")
    private String updater;

    @ApiModelProperty("记录最后更新时间")
    private LocalDateTime modifyTime;

    @ApiModelProperty("删除标记")
    private Integer deleteFlag;
}
