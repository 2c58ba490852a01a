/*
 * Returned by config lookups and lists. It extends the save param, so every saved field, id
 * included, comes back along with who created and last changed the record and when.
 */
package com.dortera.cbpl.rosefinch.data.vo.resp;

import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigSaveParamVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A task config: the fields it is saved with plus its audit fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("任务配置 - 详情")
public class RosefinchConfigDetailVO extends RosefinchConfigSaveParamVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("记录创建者")
    private String creator;

    @ApiModelProperty("记录创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("记录最后更新者")
    private String updater;

    @ApiModelProperty("记录最后更新时间")
    private LocalDateTime modifyTime;
}
