/*
 * Exposes the security extension records over HTTP. Every handler logs its argument at info level,
 * passes it to InfinitySecurityService and wraps what comes back in HttpResult.ok, so results and
 * errors come only from the service. Reads take a JSON body or a path id. Create, update and save
 * return the record id as a Long. The status and delete endpoints return an empty result.
 */
package com.dortera.cbpl.infinity.server.security.controller;

import com.dortera.cbpl.infinity.server.security.service.InfinitySecurityService;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecurityPagingParamVO;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecurityQueryParamVO;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecuritySaveParamVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityDetailVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityPagingVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityRespVO;
import com.dortera.cbpl.tool.api.domain.HttpResult;
import com.dortera.cbpl.tool.db.PagingVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 接口认证方式扩展表(用于动态数据持久化) 前端控制器
 * </p>
 *
 */
@Api(tags = "接口认证方式扩展表(用于动态数据持久化)")
@RestController
@RequestMapping("/infinity/server/security")
public class InfinitySecurityController {

	/**
	 * Shared by all handlers; each one logs its request argument before calling the service, so
	 * the toString output of every parameter object ends up in the logs.
	 */
	private static final Logger logger = LoggerFactory.getLogger(InfinitySecurityController.class);

	/**
	 * Final and assigned only in the constructor at the end of the class; Spring supplies it
	 * through that constructor because it is the only one.
	 */
	private final InfinitySecurityService infinitySecurityService;


    @ApiOperation("分页查询")
    @PostMapping("/list")
    public HttpResult<PagingVO<InfinitySecurityPagingVO>> list(@RequestBody InfinitySecurityPagingParamVO query) {
        // The paging VO leaves localPrivateKey and serverSecret out of its toString, so this line
        // logs the other criteria without those two values.
        logger.info("[InfinitySecurity] query paging param = {}", query);

        // Page number and size come from PageQueryParam, which the VO extends; the PagingVO from
        // the service is returned as it is.
        return HttpResult.ok(infinitySecurityService.infinitySecurityPageBy(query));
    }

    @ApiOperation("不分页查询")
    @PostMapping("/query")
    public HttpResult<List<InfinitySecurityRespVO>> query(@RequestBody InfinitySecurityQueryParamVO query) {
        logger.info("[InfinitySecurity] query list param = {}", query);

        return HttpResult.ok(infinitySecurityService.infinitySecurityByParam((query)));
    }

    @ApiOperation("明细查询")
    @GetMapping("/detail/{id}")
    public HttpResult<InfinitySecurityDetailVO> detail(@PathVariable("id") Long id) {
        logger.info("[InfinitySecurity] query detail by id = {}", id);

        // The path id goes to the service unchanged, and the service decides what an unknown id
        // yields.
        return HttpResult.ok(infinitySecurityService.infinitySecurityById(id));
    }

    @ApiOperation("新增")
    @PostMapping("/create")
    public HttpResult<Long> create(@RequestBody InfinitySecuritySaveParamVO saveParam) {
        logger.info("[InfinitySecurity] create one record, saveParam = {}", saveParam);

        return HttpResult.ok(infinitySecurityService.create(saveParam));
    }

    @ApiOperation("更新")
    @PutMapping("/update")
    public HttpResult<Long> update(@RequestBody InfinitySecuritySaveParamVO saveParam) {
        logger.info("[InfinitySecurity] update one record, saveParam = {}", saveParam);

        return HttpResult.ok(infinitySecurityService.update(saveParam));
    }


    /**
     * Create and update name the operation themselves, but here the service's save chooses between
     * insert and update; all three return the Long that the service gives.
     */
    @ApiOperation("新增或修改")
    @PostMapping("/save")
    public HttpResult<Long> save(@RequestBody InfinitySecuritySaveParamVO saveParam) {
        logger.info("[InfinitySecurity] create/update record, saveParam = {}", saveParam);

        return HttpResult.ok(infinitySecurityService.save(saveParam));
    }

    @ApiOperation("启用")
    @PatchMapping("/{id}/v")
    public HttpResult<Void> active(@PathVariable("id") Long id) {
        logger.info("[InfinitySecurity] active by id = {}", id);

        // The status goes to the service as the string "1". The inactive handler below sends "0",
        // and the two handlers differ only in that value and in the path suffix v or x.
        infinitySecurityService.updateStatus(id, "1");
        return HttpResult.ok();
    }

    @ApiOperation("禁用")
    @PatchMapping("/{id}/x")
    public HttpResult<Void> inactive(@PathVariable("id") Long id) {
        logger.info("[InfinitySecurity] inactive by id = {}", id);

        infinitySecurityService.updateStatus(id, "0");
        return HttpResult.ok();
    }

    /**
     * Shares the /delete path with updateDeleteFlag. Spring sends DELETE requests here and PUT
     * requests there, so the HTTP method alone decides between physical and logical deletion.
     */
    @ApiOperation("批量物理删除")
    @DeleteMapping("/delete")
    public HttpResult<Void> delete(@RequestBody List<Long> ids) {
        logger.info("[InfinitySecurity] batch physical delete by ids = {}", ids);

        infinitySecurityService.delete(ids);
        return HttpResult.ok();
    }
    
    @ApiOperation("批量逻辑删除")
    @PutMapping("/delete")
    public HttpResult<Void> updateDeleteFlag(@RequestBody List<Long> ids) {
        logger.info("[InfinitySecurity] batch logic delete by ids = {}", ids);

        infinitySecurityService.updateDeleteFlag(ids);
        return HttpResult.ok();
    }
	/**
	 * As the only constructor, Spring uses it for injection.
	 */
	public InfinitySecurityController(final InfinitySecurityService infinitySecurityService) {
		this.infinitySecurityService = infinitySecurityService;
        }
}
