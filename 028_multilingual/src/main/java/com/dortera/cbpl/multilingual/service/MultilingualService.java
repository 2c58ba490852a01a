package com.dortera.cbpl.multilingual.service;

import com.dortera.cbpl.multilingual.domain.MultilingualBatchVO;
import com.dortera.cbpl.multilingual.domain.MultilingualFlatVO;
import com.dortera.cbpl.multilingual.domain.MultilingualVO;

import java.util.List;

import javax.validation.Valid;

/**
 * 多语言服务接口
 *
 */
public interface MultilingualService {

    /**
     * 多语言翻译查询
     *
     * @param formCode 表单编码
     * @param bizKey   业务数据ID
     * @return 多语言翻译详情
     */
    MultilingualVO queryTranslate(String formCode, Long bizKey);

    /**
     * 多语言翻译修改
     *
     * @param multilingualVO 多语言翻译
     * @return 修改结果
     */
    Boolean updateTranslate(@Valid MultilingualVO multilingualVO);

    /**
     * 多语言翻译导出
     *
     * @param multilingualBatchVO 翻译批量请求
     * @return 多语言翻译集合
     */
    List<MultilingualFlatVO> exportData(@Valid MultilingualBatchVO multilingualBatchVO);

    /**
     * 多语言翻译导入
     *
     * @param multilingualBatchVO 翻译批量请求
     * @return 处理失败的行信息
     */
    List<String> importData(MultilingualBatchVO multilingualBatchVO);
}
