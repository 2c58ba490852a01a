/*
 * LiteFlow node "__transform" that runs the previous node's parameter through a DataETL template
 * and stores the string result in the context response. The template code and an optional response
 * type are read from the node's component data under the keys held in the two constants. The
 * response type decides whether the string is kept as it is or parsed into a map or a list of
 * maps.
 */
package com.dortera.cbpl.infinity.bpmn.component;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.bpmn.domain.context.StandardContext;
import com.dortera.cbpl.data.etl.util.DataETL;
import com.dortera.cbpl.infinity.common.constant.DataType;
import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

/**
 * 无限节点通用数据转换组件
 *
 */
@Slf4j
@LiteflowComponent("__transform")
public class InfinityTransformComponent extends NodeComponent {

    private static final String TRANSFORM_TEMPLATE_CODE = "TTC";

    private static final String TRANSFORM_RESPONSE_TYPE = "TRT";


    @Override
    public void process() throws Exception {
        final Map nodeParam = this.getCmpData(Map.class);
        final StandardContext ctx = this.getContextBean(StandardContext.class);
        // A missing template key becomes an empty string, so the blank check below ends the node
        // without touching the response.
        final String templateCode = nodeParam.getOrDefault(TRANSFORM_TEMPLATE_CODE, "").toString();
        if (StrUtil.isBlank(templateCode)) {
            LogUtil.info("[BPMN][ETL] 模版编码为空.");
            return;
        } else {
            LogUtil.info("[BPMN][ETL] 模板编码: " + templateCode);
        }

        final Object prevParam = ctx.getPrevParam();
        final String result = DataETL.transform(templateCode, prevParam);

        // String.valueOf turns a missing key into the text "null", which isNullOrUndefined treats
        // as absent, so the raw string is kept. A type code matching neither Object nor Array
        // leaves the response unset.
        final String responseType = String.valueOf(nodeParam.get(TRANSFORM_RESPONSE_TYPE));
        if (StrUtil.isNullOrUndefined(responseType)) {
            ctx.setResponse(result);
        } else if (responseType.equals(DataType.Object.getCode())) {
            ctx.setResponse(BeanUtils.toMap(result));
        } else if (responseType.equals(DataType.Array.getCode())) {
            ctx.setResponse(BeanUtils.toMapList(result));
        }
    }
}
