/*
 * Declares @Unicom interfaces and @UnicomTag-tagged implementations for the unicom tests. They
 * cover a default-adapter domain with two tags, a SpecifyAdapter pipeline with two tags, an
 * interface with no implementation, one with throwException set to false, and a Dubbo-domain echo
 * service. EchoProvider is exported with @DubboService version 1.0 and EchoClient references it
 * with dv "1.0", so the two versions must match. DUBBO_DOMAIN appears both in EchoService's
 * annotation and in the invoke-mode property UnicomContextTest sets.
 */
package com.dortera.cbpl.unicom;

import com.dortera.cbpl.phoenix.util.PhoenixDubboUtil;
import com.dortera.cbpl.unicom.adapter.SpecifyAdapter;
import com.dortera.cbpl.unicom.annotation.Unicom;
import com.dortera.cbpl.unicom.annotation.UnicomReference;
import com.dortera.cbpl.unicom.annotation.UnicomTag;
import com.dortera.cbpl.unicom.context.Industry;
import com.dortera.cbpl.unicom.context.ProcContext;
import com.dortera.cbpl.unicom.util.UnicomDubboUtil;

import org.apache.dubbo.config.annotation.DubboService;

/**
 * @Unicom interfaces and their implementations used by the unicom tests. The implementations are
 * no components: {@link UnicomContextTest} imports them into its context only.
 */
public final class UnicomFixtures {

    /**
     * A compile-time constant, because the annotation at EchoService requires one and the property
     * string in UnicomContextTest must hold the same value.
     */
    public static final String DUBBO_DOMAIN = "unicom-dubbo-test";

    private UnicomFixtures() {
    }

    /** Default adapter; a domain in no invoke-mode list. */
    @Unicom(domain = "unlisted-domain")
    public interface Greeter {
        String greet(String name);
    }

    /**
     * The reply prefix, "general " here and "customized " below, shows which tagged implementation
     * served a call.
     */
    @UnicomTag("GENERAL")
    public static class GeneralGreeter implements Greeter {
        public String greet(String name) {
            return "general " + name;
        }
    }

    @UnicomTag("CUSTOMIZED")
    public static class CustomizedGreeter implements Greeter {
        public String greet(String name) {
            return "customized " + name;
        }
    }

    @Unicom(adapter = SpecifyAdapter.class)
    public interface Pipeline {
        String name();
    }

    /**
     * Each pipeline returns its own tag from name(), so a test can see which implementation the
     * adapter chose.
     */
    @UnicomTag("MYSQL")
    public static class MysqlPipeline implements Pipeline {
        public String name() {
            return "MYSQL";
        }
    }

    @UnicomTag("ES")
    public static class EsPipeline implements Pipeline {
        public String name() {
            return "ES";
        }
    }

    /** No implementation anywhere. */
    @Unicom
    public interface Orphan {
        String call();
    }

    @Unicom(throwException = false)
    public interface OptionalListener {
        void notice();
    }

    @Unicom(domain = DUBBO_DOMAIN)
    public interface EchoService {
        String echo(String text);

        /** What the provider sees of the current Dubbo call: tenant match, industry, context match. */
        String callContext();
    }

    @DubboService(version = "1.0")
    public static class EchoProvider implements EchoService {
        public String echo(String text) {
            return "echo " + text;
        }

        /**
         * Joins four values with "|": UnicomDubboUtil.match(), PhoenixDubboUtil.match(), the
         * context's industry key, and whether the context matches MEDICINAL. A test can then check
         * the whole string in one comparison.
         */
        public String callContext() {
            ProcContext ctx = UnicomDubboUtil.context();
            return UnicomDubboUtil.match() + "|" + PhoenixDubboUtil.match() + "|" + ctx.getIndustryKey()
                    + "|" + ctx.match(Industry.MEDICINAL);
        }
    }

    /**
     * The reference is a public field so a test can read the injected proxy directly from this
     * bean.
     */
    public static class EchoClient {
        @UnicomReference(dv = "1.0")
        public EchoService echoService;
    }
}
