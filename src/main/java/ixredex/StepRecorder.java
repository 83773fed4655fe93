/*
 * Collects the visual user steps of one session in arrival order in a thread-safe deque. It sets a
 * flag once any recorded step is an activity or fragment resume. The newest step is read back from
 * the tail of the deque.
 */
package ixredex;

import com.instabug.library.visualusersteps.VisualUserStep;

import java.util.Deque;
import java.util.concurrent.LinkedBlockingDeque;

public class StepRecorder {
    public static class StepInfo {
        public String label;
        public String value;

        public StepInfo(String value) {
            this.value = value;
        }
    }

    public final String id;
    public Deque<VisualUserStep> steps;
    public boolean resumed;
    public StepInfo info;
    public String tag;
    public String sessionName;


    public StepRecorder(String sessionName, String tag, String id) {
        this.sessionName = sessionName;
        this.tag = tag;
        steps = new LinkedBlockingDeque<>();
        this.id = id;
    }

    public void recordStep(VisualUserStep step) {
        steps.add(step);

        // The null check guards against steps with no type, which never set the flag.
        if (step.getStepType() != null
                && (step.getStepType().equals("ACTIVITY_RESUMED") || step.getStepType().equals("FRAGMENT_RESUMED"))) {
            // Once set, the flag stays true, and nothing here clears it.
            resumed = true;
        }
    }

    public VisualUserStep lastStep() {
        // Returns null instead of throwing when the deque is empty or the public field has been
        // set to null.
        return steps != null && steps.size() > 0 ? steps.peekLast() : null;
    }
}
