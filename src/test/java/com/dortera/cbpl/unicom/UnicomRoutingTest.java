/*
 * Checks how the Unicom layer wires and routes calls. The first two tests look at bean definitions
 * and at how each domain's invoke mode is read from configuration. The next tests call the fixture
 * beans and check which adapter answers, how a tag set through UnicomClient nests and is cleared
 * afterwards, and the errors raised when no implementation matches. The last test checks that a
 * Dubbo reference reaches its provider and carries the client's RPC attachments with it.
 */
package com.dortera.cbpl.unicom;

import com.dortera.cbpl.franchisee.service.MessageRpcService;
import com.dortera.cbpl.unicom.adapter.domain.UnicomSession;
import com.dortera.cbpl.unicom.annotation.Unicom;
import com.dortera.cbpl.unicom.config.UnicomProperties;
import com.dortera.cbpl.unicom.context.Industry;
import com.dortera.cbpl.unicom.context.ProcContext;
import com.dortera.cbpl.unicom.domain.InvokeMode;
import com.dortera.cbpl.unicom.proxy.UnicomInterfaceProxyFactoryBean;
import com.dortera.cbpl.unicom.util.ReflectionUtil;
import com.dortera.cbpl.unicom.util.UnicomClient;

import org.apache.dubbo.config.spring.ReferenceBean;
import org.apache.dubbo.rpc.RpcContext;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.cloud.openfeign.FeignClientFactoryBean;
import org.springframework.core.env.Environment;
import org.springframework.mock.env.MockEnvironment;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class UnicomRoutingTest extends UnicomContextTest {

    @Autowired
    private ConfigurableListableBeanFactory beanFactory;
    @Autowired
    private Environment environment;
    @Autowired
    private UnicomFixtures.Greeter greeter;
    @Autowired
    private UnicomFixtures.Pipeline pipeline;
    @Autowired
    private UnicomFixtures.Orphan orphan;
    @Autowired
    private UnicomFixtures.OptionalListener optionalListener;
    @Autowired
    private UnicomFixtures.EchoClient echoClient;

    @Test
    void everyUnicomInterfaceGetsAPrimaryBeanInItsDomainsMode() {
        UnicomProperties properties = UnicomProperties.from(environment);
        // The scan uses the same properties as the wiring under test. Annotated classes are
        // skipped, so only interfaces are checked.
        for (Class<?> type : ReflectionUtil.getReflections(properties).getTypesAnnotatedWith(Unicom.class)) {
            if (!type.isInterface()) {
                continue;
            }
            // The definition is looked up by the interface's simple name. If Spring registered
            // none under that name, getBeanDefinition throws NoSuchBeanDefinitionException and the
            // test fails.
            BeanDefinition definition = beanFactory.getBeanDefinition(type.getSimpleName());
            assertThat(definition.isPrimary()).as(type.getName()).isTrue();
            // This switch expression over InvokeMode has no default branch, so adding a mode
            // without adding a case here stops compilation.
            Class<?> expected = switch (properties.invokeMode(type.getAnnotation(Unicom.class).domain())) {
                case FEIGN -> FeignClientFactoryBean.class;
                case DUBBO -> ReferenceBean.class;
                case JVM -> UnicomInterfaceProxyFactoryBean.class;
            };
            assertThat(definition.getBeanClassName()).as(type.getName()).isEqualTo(expected.getName());
        }
        // These two lookups name one Feign-routed bean and one Dubbo-routed bean, so both modes
        // are still checked if the scan finds fewer types.
        assertThat(beanFactory.getBeanDefinition(MessageRpcService.class.getSimpleName()).getBeanClassName())
                .isEqualTo(FeignClientFactoryBean.class.getName());
        assertThat(beanFactory.getBeanDefinition(UnicomFixtures.EchoService.class.getSimpleName()).getBeanClassName())
                .isEqualTo(ReferenceBean.class.getName());
    }

    @Test
    void domainModeComesFromTheListsAndAnUnlistedDomainIsJvm() {
        // Only d1 is listed under the dubbo key, so d1 resolves to DUBBO. The unlisted domain fos
        // falls back to JVM, and so does any domain when the environment is empty.
        UnicomProperties onlyDubbo = UnicomProperties.from(new MockEnvironment().withProperty("cbpl.unicom.invoke-mode.dubbo", "d1"));
        assertThat(onlyDubbo.invokeMode("d1")).isEqualTo(InvokeMode.DUBBO);
        assertThat(onlyDubbo.invokeMode("fos")).isEqualTo(InvokeMode.JVM);
        assertThat(UnicomProperties.from(new MockEnvironment()).invokeMode("fos")).isEqualTo(InvokeMode.JVM);
    }

    @Test
    void defaultAdapterPrefersTheCustomizedImplementation() {
        assertThat(greeter.greet("Ann")).isEqualTo("customized Ann");
        // toString is an Object method, and calling it on the routed bean must answer without
        // throwing.
        assertThat(greeter.toString()).isNotBlank();
    }

    @Test
    void specifyAdapterFollowsTheTagAndNestedCallsRestoreTheOuterTag() {
        // The lambda cannot assign locals, so it records its results in an array. The outer tag ES
        // wraps a nested MYSQL call, and the third read shows ES restored after the nested call.
        // Once run returns, the session tag is null again.
        String[] seen = new String[3];
        UnicomClient.run(() -> {
            seen[0] = pipeline.name();
            seen[1] = UnicomClient.supply(pipeline::name, "MYSQL");
            seen[2] = pipeline.name();
        }, "ES");
        assertThat(seen).containsExactly("ES", "MYSQL", "ES");
        assertThat(UnicomSession.getCurrentUnicomTag()).isNull();
    }

    @Test
    void aCallWithoutImplementationFails() {
        // No implementation has the tag KAFKA, so the exception message names that tag. The tag is
        // still cleared after the throw. An untagged call to pipeline then fails on its own, and
        // orphan fails with a different message.
        assertThatThrownBy(() -> UnicomClient.supply(pipeline::name, "KAFKA")).hasMessageContaining("KAFKA");
        assertThat(UnicomSession.getCurrentUnicomTag()).isNull();
        assertThatThrownBy(pipeline::name).hasMessageContaining("未找到对应的实现类");
        assertThatThrownBy(orphan::call).hasMessageContaining("未找到任何实现类");
        // notice() is expected to return without throwing.
        optionalListener.notice();
    }

    @Test
    void unicomReferenceReachesTheDubboProviderWithTheCallsAttachments() {
        assertThat(echoClient.echoService.echo("hi")).isEqualTo("echo hi");

        // Both attachments are set on the client side before the call. The provider's answer joins
        // four fields with a bar, and the third field is the industry key carried across the call.
        RpcContext.getClientAttachment().setAttachment("cloudt_tenant_id", "T1");
        RpcContext.getClientAttachment().setObjectAttachment("cbpl_industry_context",
                new ProcContext().setIndustryKey(Industry.MEDICINAL));
        assertThat(echoClient.echoService.callContext()).isEqualTo("true|true|MEDICINAL|true");
    }
}
