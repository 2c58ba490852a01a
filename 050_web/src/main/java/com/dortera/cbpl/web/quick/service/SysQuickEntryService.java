package com.dortera.cbpl.web.quick.service;

import com.dortera.cbpl.web.quick.vo.resp.SysQuickEntryVO;
import com.dortera.cbpl.web.quick.vo.save.SysQuickEntryCreateParam;
import com.dortera.cbpl.web.quick.vo.save.SysQuickEntryUpdateParam;

/**
 * 快捷入口表(SysQuickEntry)表服务接口
 *
 */
public interface SysQuickEntryService {

    /**
     * 查询当前用户的快捷入口
     * 数据格式由前端定义，后端不做定义，最多1024个字符
     *
     * @return 当前用户的快捷入口VO
     */
    SysQuickEntryVO queryQuickEntry();

    /**
     * 新增当前用户的快捷入口
     *
     * @param saveParam 新增快捷入口
     * @return 快捷入口唯一ID
     */
    Long create(SysQuickEntryCreateParam saveParam);

    /**
     * 根据ID更新快捷入口
     *
     * @param saveParam 更新快捷入口数据
     * @return 快捷入口ID
     */
    Long update(SysQuickEntryUpdateParam saveParam);
}
