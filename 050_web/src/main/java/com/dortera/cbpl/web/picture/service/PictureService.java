package com.dortera.cbpl.web.picture.service;

import com.dortera.cbpl.tool.db.PagingVO;
import com.dortera.cbpl.web.picture.vo.param.PicturePagingParamVO;
import com.dortera.cbpl.web.picture.vo.param.PictureSaveParamVO;
import com.dortera.cbpl.web.picture.vo.resp.PictureRespVO;

import java.util.List;

/**
 * 描述 网站配置-图片 Service
 */
public interface PictureService {

    /**
     * 分页查询
     *
     * @param pagingParam 分页查询参数
     * @return 分页查询结果
     */
    PagingVO<PictureRespVO> findPageBy(PicturePagingParamVO pagingParam);

    /**
     * 保存
     *
     * @param saveParam 保存参数
     */
    void save(PictureSaveParamVO saveParam);

    /**
     * 单个删除
     *
     * @param id ID
     */
    void delete(Long id);

    /**
     * 批量删除
     *
     * @param ids ID集合
     */
    void batchDelete(List<Long> ids);

    /**
     * 单个查询
     *
     * @param id ID
     * @return 查询结果
     */
    PictureRespVO get(Long id);
}
