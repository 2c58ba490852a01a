/*
 * Service contract for reading the whole site configuration and for saving its basic, logo and
 * beian sections one at a time, each save returning a Long.
 */
package com.dortera.cbpl.web.website.service;

import com.dortera.cbpl.web.website.vo.WebsiteBasicVO;
import com.dortera.cbpl.web.website.vo.WebsiteBeianVO;
import com.dortera.cbpl.web.website.vo.WebsiteLogoVO;
import com.dortera.cbpl.web.website.vo.WebsiteVO;

public interface WebsiteService {

    WebsiteVO queryWebsite();

    Long saveBasic(WebsiteBasicVO websiteBasicVO);
    Long saveLogo(WebsiteLogoVO websiteLogoVO);
    Long saveBeian(WebsiteBeianVO websiteBeianVO);
}
