package com.dortera.cbpl.scheduling.data.vo.resp;

import com.dortera.cbpl.rosefinch.common.constant.InstanceStatus;

import io.swagger.annotations.ApiModel;

import java.util.Arrays;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * One run of a schedule: its page row with the name of its status.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("任务实例")
public class ScheduleInstanceRespVO extends ScheduleInstancePagingVO {

    private static final long serialVersionUID = 1L;

    /**
     * The description of instanceStatus (null for a status that is not an InstanceStatus).
     */
    public String getInstanceStatusName() {
        return Arrays.stream(InstanceStatus.values()).filter(status -> status.getCode().equals(getInstanceStatus()))
                .map(InstanceStatus::getDesc).findFirst().orElse(null);
    }
}
