/*
 * Serves HTTP endpoints under /multilingual for reading and updating the translations of one
 * business record, identified by a form code and a business key, and for clearing the translation
 * cache. Query and update pass straight to the injected service and wrap its result in HttpResult.
 * Clearing calls the static MultilingualCache directly rather than going through the service. The
 * query checks its parameters with hutool Assert, while the update relies on bean validation of
 * its body.
 */
package com.dortera.cbpl.multilingual.controller;

import cn.hutool.core.lang.Assert;

import com.dortera.cbpl.multilingual.cache.MultilingualCache;
import com.dortera.cbpl.multilingual.domain.MultilingualVO;
import com.dortera.cbpl.multilingual.service.MultilingualService;
import com.dortera.cbpl.tool.api.domain.HttpResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "多语言翻译工具")
@RestController
@RequestMapping("/multilingual")
@AllArgsConstructor
public class MultilingualController {

    private static final Logger logger = LoggerFactory.getLogger(MultilingualController.class);

    /**
     * Final, so Lombok's all-args constructor is how Spring injects it.
     */
    private final MultilingualService multilingualService;

    @ApiOperation("01.单条数据-多语言翻译")
    @GetMapping("/queryTranslate")
    public HttpResult<MultilingualVO> queryTranslate(String formCode, Long bizKey) {
        // Hutool's notBlank throws IllegalArgumentException for null, empty or whitespace-only
        // values, so the service never runs on a bad code.
        Assert.notBlank(formCode, "表单编码(formCode)必填");
        // A missing bizKey query parameter binds to null and is rejected here.
        Assert.notNull(bizKey, "业务主键(bizKey)必填");

        logger.info("[Multilingual] query business data: {}, {}", formCode, bizKey);

        return HttpResult.ok(multilingualService.queryTranslate(formCode, bizKey));
    }

    @ApiOperation("02.单条数据-更新翻译内容")
    @PutMapping("/updateTranslate")
    public HttpResult<Boolean> updateTranslate(@RequestBody @Valid MultilingualVO multilingualVO) {
        logger.info("[Multilingual] update business translate: {}", multilingualVO);

        return HttpResult.ok(multilingualService.updateTranslate(multilingualVO));
    }

    @ApiOperation("05.清除所有缓存的翻译字段")
    @DeleteMapping("/clear")
    public HttpResult<List<String>> clearTranslate() {
        logger.info("[Multilingual] delete translate cache.");
        // Static call, so it clears the shared cache for every form and record at once.
        MultilingualCache.clearCache();
        return HttpResult.ok();
    }

}
