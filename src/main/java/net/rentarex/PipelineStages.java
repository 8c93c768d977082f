/*
 * Builds a phased pipeline from one of two five-phase sequences picked by mode. Mode 1 gives
 * Before, State, Monitoring, Engine, Receive. Any other mode, for example 0 or 2, gives Before,
 * State, Transform, Render, Send.
 */
package net.rentarex;

import com.android.billingclient.api.q_2;

import pipeline.PhasedPipeline;

public final class PipelineStages extends PhasedPipeline {
    public static final q_2 BeforePhase;
    public static final q_2 StatePhase;
    public static final q_2 TransformPhase;
    public static final q_2 RenderPhase;
    public static final q_2 SendPhase;
    public static final q_2 ReceiveBeforePhase;
    public static final q_2 ReceiveStatePhase;
    public static final q_2 MonitoringPhase;
    public static final q_2 EnginePhase;
    public static final q_2 ReceivePhase;
    public final boolean enabled;
    public final int mode;

    public PipelineStages(final boolean enabled, final int mode) {
        // The two sequences use separate phase instances, even where labels repeat (Before and
        // State appear in both).
        super(mode == 1?new q_2[]{PipelineStages.ReceiveBeforePhase, PipelineStages.ReceiveStatePhase, PipelineStages.MonitoringPhase, PipelineStages.EnginePhase, PipelineStages.ReceivePhase}:new q_2[]{PipelineStages.BeforePhase, PipelineStages.StatePhase, PipelineStages.TransformPhase, PipelineStages.RenderPhase, PipelineStages.SendPhase});
        this.mode=mode;
        this.enabled = enabled;
    }

    static {
        BeforePhase= new q_2("Before");
        StatePhase= new q_2("State");
        TransformPhase= new q_2("Transform");
        RenderPhase= new q_2("Render");
        SendPhase= new q_2("Send");
        ReceiveBeforePhase= new q_2("Before");
        ReceiveStatePhase= new q_2("State");
        MonitoringPhase= new q_2("Monitoring");
        EnginePhase= new q_2("Engine");
        ReceivePhase= new q_2("Receive");
    }

    @Override
    public final boolean isEnabled() {
        // Both branches return enabled, so mode does not change the result.
        switch (mode) {
            case 0:
                return this.enabled;
            default:
                return this.enabled;
        }
    }
}
