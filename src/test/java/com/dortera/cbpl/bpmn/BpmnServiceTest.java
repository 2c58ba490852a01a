/*
 * Exercises the approval flow of BpmnService over configs saved by BpmnCfgService. Before each
 * start a test sets its module's single config with config(), updating the existing row or
 * creating one. login puts a user into SecurityContextUtil; start, agree and reject act as that
 * user and name them in the comment they record, and logout after each test clears it. Role
 * approvals find approvers among the users saved in SysUserRpcServiceStub with their role ids, and
 * comments are read straight from the cbpl_bpmn_comment table. Auto approvals check texts against
 * the word lists given in the test properties.
 */
package com.dortera.cbpl.bpmn;

import com.dortera.cbpl.bpmn.service.BpmnCfgService;
import com.dortera.cbpl.bpmn.service.BpmnService;
import com.dortera.cbpl.bpmn.udc.BpmnModule;
import com.dortera.cbpl.bpmn.vo.param.BpmnCfgPageParamVO;
import com.dortera.cbpl.bpmn.vo.param.BpmnCfgSaveParamVO;
import com.dortera.cbpl.bpmn.vo.param.BpmnParamVO;
import com.dortera.cbpl.bpmn.vo.param.SensitiveWordParamVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnCfgListRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnInstanceRespVO;
import com.dortera.cbpl.bpmn.vo.resp.BpmnResultRespVO;
import com.dortera.cloudt.authorization.core.SecurityContextUtil;
import com.dortera.yst.common.exception.BusinessException;
import com.dortera.yst.security.entity.GeneralUserDetails;
import com.dortera.yst.system.provider.SysUserRpcServiceStub;
import com.dortera.yst.system.vo.SysUserDTO;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The approval part through BpmnService, with configs saved by BpmnCfgService and approvers kept
 * by the yst user service stand-in. A module has one config, so each test keeps to its own module
 * and sets that config itself; biz keys, role and user ids are new on each run.
 */
@SpringBootTest(properties = {
        "cbpl.bpmn.lexicon.words.BPMN_TEST_AD[0]=加微信",
        "cbpl.bpmn.lexicon.words.BPMN_TEST_AD[1]=代购",
        "cbpl.bpmn.lexicon.words.BPMN_TEST_OTHER[0]=坏蛋"})
class BpmnServiceTest {

    @Autowired
    private BpmnService bpmnService;
    @Autowired
    private BpmnCfgService bpmnCfgService;
    @Autowired
    private SysUserRpcServiceStub sysUsers;
    @Autowired
    private JdbcTemplate jdbc;

    @AfterEach
    void logout() {
        // Clears the logged-in user so it does not carry over to the next test on this thread.
        SecurityContextUtil.logout();
    }

    private static long newId() {
        // A random id between 1,000,000,000 and half of Long.MAX_VALUE, so role and user ids
        // differ on each run.
        return ThreadLocalRandom.current().nextLong(1_000_000_000L, Long.MAX_VALUE / 2);
    }

    private static String newBizKey() {
        return "T" + UUID.randomUUID();
    }

    private static void login(long userId, String name) {
        SysUserDTO user = new SysUserDTO();
        user.setId(userId);
        user.setUsername(name);
        // The user details carry only the id and the name; the name is what the recorded comments
        // show.
        SecurityContextUtil.login(new GeneralUserDetails(user));
    }

    /**
     * Saves the module's config: the live one is updated, else a new one is made.
     */
    private long config(BpmnModule module, Integer enable, String env, String external, String internal, String bizKey) {
        BpmnCfgPageParamVO query = new BpmnCfgPageParamVO();
        query.setModuleKey(module.getCode());
        // The module's config is looked up by module key; the first record, if any, is the one to
        // update.
        List<BpmnCfgListRespVO> live = bpmnCfgService.bpmnCfgPageBy(query).getRecords();
        BpmnCfgSaveParamVO save = new BpmnCfgSaveParamVO();
        // A null id makes saveBpmnCfg create a config; an id updates that row.
        save.setId(live.isEmpty() ? null : live.get(0).getId());
        save.setModuleKey(module.getCode());
        save.setBpmnEnable(enable);
        save.setBpmnEnv(env);
        save.setExternal(external);
        save.setInternal(internal);
        save.setInternalBizKey(bizKey);
        return bpmnCfgService.saveBpmnCfg(save);
    }

    private List<Map<String, Object>> comments(long instId) {
        // Ordered by id so the last row is the newest comment.
        return jdbc.queryForList("select user_id, type, message from cbpl_bpmn_comment where bpmn_inst_id = ? order by id", instId);
    }

    private static BpmnParamVO inst(Long id) {
        BpmnParamVO param = new BpmnParamVO();
        param.setBpmnInstId(id);
        return param;
    }

    /**
     * Two role holders and one user without the roles; starts an ASSIGN_ROLE approval as the
     * submitter and returns the result.
     */
    private record RoleCase(long approver1, long approver2, long outsider, String bizKey, BpmnResultRespVO result) {
    }

    private RoleCase startRoleApproval() {
        long role1 = newId();
        long role2 = newId();
        long approver1 = newId();
        long approver2 = newId();
        long outsider = newId();
        sysUsers.saveUser(approver1, List.of(role1));
        // The second approver holds role2 next to an unrelated role, so one matching role is
        // enough.
        sysUsers.saveUser(approver2, List.of(newId(), role2));
        // The outsider holds only an unrelated role and should not be an approver.
        sysUsers.saveUser(outsider, List.of(newId()));
        // For ASSIGN_ROLE the internal biz key is the comma-separated list of role ids.
        config(BpmnModule.CUST_INFO, 1, "INTERNAL", null, "ASSIGN_ROLE", role1 + "," + role2);
        login(newId(), "提交人");
        String bizKey = newBizKey();
        // No word list is passed, so nothing is checked for words.
        BpmnResultRespVO result = bpmnService.startProcess(BpmnModule.CUST_INFO, bizKey, null);
        return new RoleCase(approver1, approver2, outsider, bizKey, result);
    }

    @Test
    void roleApprovalGoesToTheRoleHoldersAndIsRecorded() {
        RoleCase c = startRoleApproval();

        List<String> approvers = List.of(String.valueOf(c.approver1()), String.valueOf(c.approver2()));
        assertThat(c.result().getBpmnStatus()).isEqualTo("APPROVING");
        // The approver ids come back comma-joined in no set order.
        assertThat(List.of(c.result().getUserIds().split(","))).containsExactlyInAnyOrderElementsOf(approvers);

        BpmnInstanceRespVO inst = bpmnService.queryByBpmnInstId(c.result().getBpmnInstId());
        assertThat(inst.getModuleKey()).isEqualTo("CUST_INFO");
        assertThat(inst.getBizKey()).isEqualTo(c.bizKey());
        assertThat(inst.getBpmnStatus()).isEqualTo("APPROVING");
        // The method is shown as a label, not as the code ASSIGN_ROLE.
        assertThat(inst.getBpmnMethod()).isEqualTo("指定角色");
        assertThat(inst.getUserIds()).isEqualTo(c.result().getUserIds());
        // Starting writes one SUBMIT comment whose message is built from the submitter's name.
        assertThat(comments(inst.getId())).singleElement()
                .satisfies(row -> assertThat(row).containsEntry("type", "SUBMIT").containsEntry("message", "提交人创建提交"));

        // the same module and key cannot be submitted again
        assertThatThrownBy(() -> bpmnService.startProcess(BpmnModule.CUST_INFO, c.bizKey(), null))
                .isInstanceOf(BusinessException.class).hasMessage("该单据已提交过审批，不能重复提交");
    }

    @Test
    void aListedApproverAgreesAndOthersMayNot() {
        RoleCase c = startRoleApproval();
        Long instId = c.result().getBpmnInstId();

        login(c.outsider(), "旁人");
        // A user outside the approver list is refused and the status stays APPROVING.
        assertThatThrownBy(() -> bpmnService.agree(inst(instId)))
                .isInstanceOf(BusinessException.class).hasMessage("您没有权限审批该单据");
        assertThat(bpmnService.queryByBpmnInstId(instId).getBpmnStatus()).isEqualTo("APPROVING");

        login(c.approver2(), "审批人");
        // One listed approver's agreement is enough to approve.
        BpmnResultRespVO agreed = bpmnService.agree(inst(instId));
        assertThat(agreed.getBpmnStatus()).isEqualTo("APPROVED");
        assertThat(bpmnService.queryByBpmnInstId(instId).getBpmnStatus()).isEqualTo("APPROVED");
        assertThat(comments(instId)).last().satisfies(row -> assertThat(row)
                .containsEntry("type", "AGREE").containsEntry("message", "审批人审批通过")
                .containsEntry("user_id", c.approver2()));
    }

    @Test
    void aListedApproverRejects() {
        RoleCase c = startRoleApproval();
        Long instId = c.result().getBpmnInstId();

        login(c.approver1(), "审批人");
        assertThat(bpmnService.reject(inst(instId)).getBpmnStatus()).isEqualTo("REJECTED");
        assertThat(bpmnService.queryByBpmnInstId(instId).getBpmnStatus()).isEqualTo("REJECTED");
        assertThat(comments(instId)).last().satisfies(row -> assertThat(row)
                .containsEntry("type", "REJECT").containsEntry("message", "审批人审批拒绝"));
    }

    // Builds the word check: word type, match type, whether special characters are filtered, and
    // the texts.
    private static SensitiveWordParamVO words(String type, Integer matchType, Boolean scFilter, String... texts) {
        SensitiveWordParamVO param = new SensitiveWordParamVO();
        param.setWordType(type);
        param.setMatchType(matchType);
        param.setScFilter(scFilter);
        param.setWordList(List.of(texts));
        return param;
    }

    @Test
    void autoApprovalRejectsTextsWithWordsOfTheLexicon() {
        // AUTO needs no role list: the result depends only on the word check.
        config(BpmnModule.CUST_ADDR, 1, "INTERNAL", null, "AUTO", null);

        // "坏蛋" is only in BPMN_TEST_OTHER, so a check limited to BPMN_TEST_AD finds nothing.
        BpmnResultRespVO clean = bpmnService.startProcess(BpmnModule.CUST_ADDR, newBizKey(),
                words("BPMN_TEST_AD", 1, true, "一个干净的地址", "坏蛋路1号"));
        assertThat(clean.getBpmnStatus()).isEqualTo("APPROVED");
        assertThat(clean.getSensitiveWords()).isEmpty();
        assertThat(bpmnService.queryByBpmnInstId(clean.getBpmnInstId()).getBpmnStatus()).isEqualTo("APPROVED");

        // With the filter on, "*" is dropped and "加微信" matches; both words are found, in the order
        // of the texts.
        BpmnResultRespVO dirty = bpmnService.startProcess(BpmnModule.CUST_ADDR, newBizKey(),
                words("BPMN_TEST_AD", 1, true, "请加*微信", "代购进口货"));
        assertThat(dirty.getBpmnStatus()).isEqualTo("REJECTED");
        assertThat(dirty.getSensitiveWords()).containsExactly("加微信", "代购");
        // The error message names the words found.
        assertThat(dirty.getErrorMsg()).contains("加微信");
        assertThat(bpmnService.queryByBpmnInstId(dirty.getBpmnInstId()).getBpmnStatus()).isEqualTo("REJECTED");

        // without the special-character filter "加*微信" is no word of the lexicon; no type: all types
        assertThat(bpmnService.startProcess(BpmnModule.CUST_ADDR, newBizKey(),
                words("BPMN_TEST_AD", 1, false, "请加*微信")).getBpmnStatus()).isEqualTo("APPROVED");
        // With no type given, the words of every type are checked, so the BPMN_TEST_OTHER word is
        // found.
        assertThat(bpmnService.startProcess(BpmnModule.CUST_ADDR, newBizKey(),
                words(null, 1, false, "坏蛋路1号")).getSensitiveWords()).containsExactly("坏蛋");
    }

    @Test
    void disabledExternalAndModelessConfigsStartNoInstance() {
        // A disabled config.
        config(BpmnModule.MERCHANT_INFO, 0, "INTERNAL", null, "ASSIGN_ROLE", "1");
        String bizKey = newBizKey();
        // Nothing starts: no instance id, no status.
        BpmnResultRespVO none = bpmnService.startProcess(BpmnModule.MERCHANT_INFO, bizKey, null);
        assertThat(none.getBpmnInstId()).isNull();
        assertThat(none.getBpmnStatus()).isNull();
        // nothing was recorded, so the same key may be submitted again
        assertThat(bpmnService.startProcess(BpmnModule.MERCHANT_INFO, bizKey, null).getBpmnInstId()).isNull();

        // An external environment is refused with a message naming the configured system.
        config(BpmnModule.MERCHANT_ADDR, 1, "EXTERNAL", "SRM", null, null);
        assertThatThrownBy(() -> bpmnService.startProcess(BpmnModule.MERCHANT_ADDR, newBizKey(), null))
                .isInstanceOf(BusinessException.class).hasMessage("暂不支持外部SRM系统审批 敬请期待");

        // An enabled config with no approval method is a configuration error.
        config(BpmnModule.DEMAND_APPROVE, 1, "NONE", null, null, null);
        assertThatThrownBy(() -> bpmnService.startProcess(BpmnModule.DEMAND_APPROVE, newBizKey(), null))
                .isInstanceOf(BusinessException.class).hasMessage("[系统配置] 审批方式缺失，请检查");
    }

    @Test
    void configsAreSavedReadPagedAndDeleted() {
        BpmnCfgSaveParamVO save = new BpmnCfgSaveParamVO();
        // A module no other test uses, so paging by it sees only this config.
        save.setModuleKey(BpmnModule.NS_ORDER_APPROVE.getCode());
        save.setBpmnEnable(1);
        save.setBpmnEnv("INTERNAL");
        save.setInternal("ASSIGN_ROLE");
        save.setInternalBizKey("7");
        long id = bpmnCfgService.saveBpmnCfg(save);
        // a partial update keeps what it does not name
        BpmnCfgSaveParamVO update = new BpmnCfgSaveParamVO();
        update.setId(id);
        update.setInternalBizKey("7,8");
        // An update answers the same id.
        assertThat(bpmnCfgService.saveBpmnCfg(update)).isEqualTo(id);

        assertThat(bpmnCfgService.bpmnCfgById(id).getInternal()).isEqualTo("ASSIGN_ROLE");
        assertThat(bpmnCfgService.bpmnCfgByModule("NS_ORDER_APPROVE").getInternalBizKey()).isEqualTo("7,8");
        BpmnCfgPageParamVO query = new BpmnCfgPageParamVO();
        query.setModuleKey("NS_ORDER_APPROVE");
        assertThat(bpmnCfgService.bpmnCfgPageBy(query).getRecords()).extracting(BpmnCfgListRespVO::getId).containsExactly(id);

        // deleteBpmnCfg answers 1 for the removed row; paging then finds none.
        assertThat(bpmnCfgService.deleteBpmnCfg(id)).isEqualTo(1);
        assertThat(bpmnCfgService.bpmnCfgPageBy(query).getTotal()).isZero();
        // Reading a module with no config throws instead of answering null.
        assertThatThrownBy(() -> bpmnCfgService.bpmnCfgByModule("NS_ORDER_APPROVE"))
                .isInstanceOf(BusinessException.class);
    }
}
