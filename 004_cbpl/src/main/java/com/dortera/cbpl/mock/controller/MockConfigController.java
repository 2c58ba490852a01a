/*
 * Exposes JSON endpoints under /mock to save, page through, batch logically delete and fetch mock
 * configurations. Every handler logs its input and passes it unchanged to MockConfigService. It
 * then wraps the returned value in ApiResult.ok. A BusinessException from the service becomes
 * ApiResult.fail carrying the exception message, while any other exception leaves the method
 * uncaught.
 */
package com.dortera.cbpl.mock.controller;

import com.dortera.cbpl.mock.service.MockConfigService;
import com.dortera.cbpl.mock.vo.param.MockConfigQueryParam;
import com.dortera.cbpl.mock.vo.save.MockConfigSaveParam;
import com.dortera.yst.common.base.ApiResult;
import com.dortera.yst.common.base.PagingVO;
import com.dortera.yst.common.exception.BusinessException;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "mock管理")
@RestController
@RequestMapping(value = "/mock", produces = MediaType.APPLICATION_JSON_VALUE)
@RequiredArgsConstructor
public class MockConfigController {
	private static final Logger logger = LoggerFactory.getLogger(MockConfigController.class);
	/**
	 * Injected through the Lombok-generated constructor for final fields; the controller keeps no
	 * other state.
	 */
	private final MockConfigService mockConfigService;

	@ApiOperation(value = "mock管理 - 新增")
	@PostMapping(value = "/save")
	public ApiResult<?> mockSave(@RequestBody MockConfigSaveParam saveParam) {
		// Only BusinessException is turned into a failure result here, and the same try pattern
		// repeats in each handler below.
		try {
			logger.info("[CBPL-MOCK] mock save, saveParam={}", saveParam);
			return ApiResult.ok(mockConfigService.mockSave(saveParam));
		} catch (BusinessException e) {
			return ApiResult.fail(e.getMessage());
		}
	}

	@ApiOperation(value = "mock管理 - 分页查询")
	@PostMapping(value = "/search")
	public ApiResult<PagingVO<?>> mockSearch(@RequestBody MockConfigQueryParam queryParam) {
		try {
			logger.info("[CBPL-MOCK] mock search, queryParam={}", queryParam);
			return ApiResult.ok(mockConfigService.mockSearch(queryParam));
		} catch (BusinessException e) {
			return ApiResult.fail(e.getMessage());
		}
	}

	@ApiOperation(value = "mock管理 - 批量逻辑删除")
	@DeleteMapping(value = "/deleteFlagBatchs")
	public ApiResult<?> deleteFlagBatchs(@RequestBody List<Long> ids) {
		try {
			logger.info("[CBPL-MOCK] mock delete by ids, ids={}", ids);
			mockConfigService.deleteFlagBatchs(ids);
			return ApiResult.ok();
		} catch (BusinessException e) {
			return ApiResult.fail(e.getMessage());
		}
	}

	@ApiOperation(value = "mock管理 - 查询明细")
	@GetMapping(value = "/getById/{id}")
	public ApiResult<?> getById(@PathVariable Long id) {
		try {
			logger.info("[CBPL-mock] mock get by id, id={}", id);
			return ApiResult.ok(mockConfigService.getById(id));
		} catch (BusinessException e) {
			return ApiResult.fail(e.getMessage());
		}
	}

	@ApiOperation(value = "mock管理 - 查询明细")
	@GetMapping(value = "/getMockData/{id}")
	public ApiResult<?> getByMockId(@PathVariable Long id) {
		try {
			logger.info("[CBPL-MOCK] mock get by mockId, id={}", id);
			return ApiResult.ok(mockConfigService.getByMockId(id));
		} catch (BusinessException e) {
			return ApiResult.fail(e.getMessage());
		}
	}
}
