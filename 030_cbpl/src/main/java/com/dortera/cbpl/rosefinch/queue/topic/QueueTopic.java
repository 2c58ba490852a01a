/*
 * Serializable message that carries a saved instance, its request, a parent MDC map and a tenant
 * code; Lombok @Data supplies the accessors and equality.
 */
package com.dortera.cbpl.rosefinch.queue.topic;

import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.rosefinch.domain.TaskRequestParam;
import com.fasterxml.jackson.annotation.JsonIgnore;
import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class QueueTopic implements Serializable {

    private static final long serialVersionUID = 6270373503088347865L;

    private Map<String, String> parentMdc;
    private RosefinchInstanceSaveParamVO instance;
    private TaskRequestParam requestParam;
    private String tenantCode;

    @JsonIgnore
    public String getTaskCode(){
       return instance.getTaskCode();
    }
}
