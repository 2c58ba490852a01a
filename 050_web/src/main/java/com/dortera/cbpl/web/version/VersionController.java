/*
 * Serves a read-only GET /version/dependencies endpoint that returns the dependency version list
 * from the injected VersionProvider, wrapped in a successful HttpResult.
 */
package com.dortera.cbpl.web.version;

import com.dortera.cbpl.tool.api.domain.HttpResult;
import com.dortera.cbpl.tool.version.domain.VersionVO;
import com.dortera.cbpl.tool.version.service.VersionProvider;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "版本管理")
@RestController
@RequestMapping("/version")
@Slf4j
public class VersionController {

    private final VersionProvider versionProvider;

    @ApiOperation("查看所有依赖版本")
    @GetMapping(value = "/dependencies")
    public HttpResult<List<VersionVO>> dependencies() {
        return HttpResult.ok(versionProvider.dependencies());
    }

    /**
     * Spring injects the VersionProvider through this constructor, and the final field is set only
     * here.
     */
    public VersionController(final VersionProvider versionProvider) {
        this.versionProvider = versionProvider;
    }
}
