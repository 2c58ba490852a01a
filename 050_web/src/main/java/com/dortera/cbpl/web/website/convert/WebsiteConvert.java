/*
 * MapStruct converter from the stored site record to view objects. MapStruct generates doToVO, and
 * each default method turns one stored config section into its own view type through
 * BeanUtils.toBean.
 */
package com.dortera.cbpl.web.website.convert;

import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.web.website.entity.WebsiteDO;
import com.dortera.cbpl.web.website.vo.WebsiteBasicVO;
import com.dortera.cbpl.web.website.vo.WebsiteBeianVO;
import com.dortera.cbpl.web.website.vo.WebsiteLogoVO;
import com.dortera.cbpl.web.website.vo.WebsiteVO;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

/**
 * Each section of the site config is stored as JSON text in its own column.
 */
@Mapper
public interface WebsiteConvert {
    /**
     * This instance of the generated implementation can be used without Spring injection.
     */
    WebsiteConvert INSTANCE = Mappers.getMapper(WebsiteConvert.class);

    WebsiteVO doToVO(WebsiteDO websiteDO);

    /**
     * This reads the basic section of the record; the logo and filing methods below follow the
     * same steps, each with its own column and type.
     */
    default WebsiteBasicVO toBasicVO(WebsiteDO websiteDO) {
        return BeanUtils.toBean(websiteDO.getBasicConfig(), WebsiteBasicVO.class);
    }

    default WebsiteLogoVO toLogoVO(WebsiteDO websiteDO) {
        return BeanUtils.toBean(websiteDO.getLogoConfig(), WebsiteLogoVO.class);
    }

    default WebsiteBeianVO toBeianVO(WebsiteDO websiteDO) {
        return BeanUtils.toBean(websiteDO.getBeianConfig(), WebsiteBeianVO.class);
    }
}
