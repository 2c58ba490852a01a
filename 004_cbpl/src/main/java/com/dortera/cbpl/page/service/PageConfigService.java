package com.dortera.cbpl.page.service;

import com.dortera.cbpl.page.vo.param.PageConfigQueryParam;
import com.dortera.cbpl.page.vo.resp.PageConfigView;
import com.dortera.cbpl.page.vo.save.PageConfigSaveParam;
import com.dortera.yst.common.base.PagingVO;

import java.util.List;

/**
 * 界面配置业务逻辑接口
 **/
public interface PageConfigService {

    /**
     *  保存
     * @param saveVO
     * @return
     */
    Long pageSave(PageConfigSaveParam saveVO);

    /**
     * 查询
     * @param param
     * @return
     */
    PagingVO<PageConfigView> pageSearch(PageConfigQueryParam param);

    /**
     * 逻辑删除
     * @param ids
     */
    void deleteFlagBatchs(List<Long> ids);

    /**
     * 根据id查询
     * @param id
     * @return
     */
    PageConfigView getById(Long id);

    /**
     * 克隆
     * @param param
     * @return
     */
    Long pageClone(PageConfigSaveParam param);

    /**
     * 复制
     * @param param
     * @return
     */
    Long pageCopy(PageConfigSaveParam param);
}
