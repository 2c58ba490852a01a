package com.dortera.cbpl.bpmn.data.vo.param;

import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstanceRespVO;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 流程编排执行实例 - 保存参数（字段同执行实例）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("流程编排执行实例 - 保存参数")
public class TaskInstanceSaveParamVO extends TaskInstanceRespVO {

    private static final long serialVersionUID = 1L;

    /**
     * The delete flag is copied onto a new record as it is, so it starts at the entity's own
     * default.
     */
    public TaskInstanceSaveParamVO() {
        setDeleteFlag(0);
    }

    public boolean isNew() {
        return getId() == null;
    }
}
