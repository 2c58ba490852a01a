package com.dortera.cbpl.bpmn.service;

import com.dortera.cbpl.bpmn.vo.resp.BpmnCommonRespVO;

import java.util.List;

/**
 * Looks up values for a UDC code and returns them as a list.
 */
public interface BpmnCommonService {
    /**
     * 根据UDC编码查询
     * @param udcCode udcCode
     * @return List<BpmnCommonRespVO>
     */
    List<BpmnCommonRespVO> queryCommonUdc(String udcCode);
}
