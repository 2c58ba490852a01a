/*
 * Builds a WebsiteVO from a WebsiteDO by filling its basic, logo and beian sections through
 * separate helper conversions.
 */
package com.dortera.cbpl.web.website.convert;

import com.dortera.cbpl.web.website.entity.WebsiteDO;
import com.dortera.cbpl.web.website.vo.WebsiteVO;

/**
 * 站点配置转换器实现类
 *
 */
public class WebsiteConvertImpl implements WebsiteConvert {

    @Override
    public WebsiteVO doToVO(WebsiteDO websiteDO) {
        // A null entity maps to null, not to an empty WebsiteVO.
        if (websiteDO == null) {
            return null;
        }

        WebsiteVO websiteVO = new WebsiteVO();
        websiteVO.setBasicConfig(toBasicVO(websiteDO));
        websiteVO.setLogoConfig(toLogoVO(websiteDO));
        websiteVO.setBeianConfig(toBeianVO(websiteDO));
        return websiteVO;
    }
}
