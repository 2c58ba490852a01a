/*
 * Wraps a task header and an arbitrary payload as the unit passed to and taken from the queue.
 * Producers build it with withPayload, which assigns a fresh message id and the current tenant.
 * The consumer then reads task and instance data through getters that reach into the header. Those
 * getters are marked @JsonIgnore so JSON output holds only header and payload, not the derived
 * values.
 */
package com.dortera.cbpl.rosefinch.client.queue.producer.message;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.rosefinch.client.queue.producer.dto.InstanceDTO;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

/** 任务消息
 */
@Data
@Slf4j
public class TaskMessage implements Serializable {

    private static final long serialVersionUID = -8551299374342363621L;

    /** -----------------------------------------------------------------------------------------
     * 消息-生产端
     * -----------------------------------------------------------------------------------------*/
    public static TaskMessage withPayload(TaskInfo taskInfo) {
        return withPayload(taskInfo, null);
    }

    /**
     * The instance DTO and parent MDC stay null here and can be set later through setInstanceDTO
     * and setParentMdc; getInstanceId throws NullPointerException until the DTO is set.
     */
    public static TaskMessage withPayload(TaskInfo taskInfo, Object payload) {
        TaskMessage message = new TaskMessage();
        TaskHeader header = new TaskHeader();
        header.setMessageId(IdUtil.fastSimpleUUID());
        header.setTenantCode(TenantSpiUtil.currentTenantCode());
        header.setTaskInfo(taskInfo);
        message.setHeader(header);
        message.setPayload(payload);
        return message;
    }

    /** -----------------------------------------------------------------------------------------
     * 消息-属性
     * -----------------------------------------------------------------------------------------*/
    private TaskHeader header;
    private Object payload;

    /**
     * 获取载荷数据的长度
     *
     * @return 数据长度
     */
    public int size() {
        try {
            // CollUtil.size counts collections, maps, arrays and iterators and gives 0 for null,
            // so a List of 3 yields 3. Other types throw IllegalArgumentException, and the catch
            // counts such a single object, such as a String, as 1.
            return CollUtil.size(this.payload);
        } catch (IllegalArgumentException e) {
            log.warn(e.getMessage());
            return 1;
        }
    }

    /** -----------------------------------------------------------------------------------------
     * header 普通函数
     * -----------------------------------------------------------------------------------------*/
    @JsonIgnore
    public String getMessageId() {
        return header.getMessageId();
    }

    @JsonIgnore
    public Map<String, String> getParentMdc() {
        return header.getParentMdc();
    }

    public void setParentMdc(Map<String, String> parentMdc) {
        this.header.setParentMdc(parentMdc);
    }

    @JsonIgnore
    public String getTenantCode() {
        return header.getTenantCode();
    }

    @JsonIgnore
    public Long getTaskId() {
        // These task getters need a header holding task info, as withPayload sets up, and throw
        // NullPointerException otherwise.
        return header.getTaskInfo().getTaskId();
    }

    @JsonIgnore
    public String getTaskCode() {
        return header.getTaskInfo().getTaskCode();
    }

    @JsonIgnore
    public String getTaskName() {
        return header.getTaskInfo().getTaskName();
    }

    @JsonIgnore
    public Integer getTaskType() {
        return header.getTaskInfo().getTaskType();
    }

    @JsonIgnore
    public InstanceDTO getInstanceDTO() {
        return this.header.getInstanceDTO();
    }

    public void setInstanceDTO(InstanceDTO instanceDTO) {
        this.header.setInstanceDTO(instanceDTO);
    }

    @JsonIgnore
    public Long getInstanceId() {
        return this.header.getInstanceDTO().getId();
    }

    @JsonIgnore
    public boolean warnFlag() {
        // Only a flag equal to 1 counts as set, so null or any other value gives false.
        Integer warnFlag = header.getTaskInfo().getWarnFlag();
        return (warnFlag != null) && (warnFlag == 1);
    }

}
