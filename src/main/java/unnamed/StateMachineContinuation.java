/*
 * Resumes a state machine's process call after suspension, handing back the resumed result and a
 * flagged label so the machine continues from its saved state.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;

    public int label;

	public final StateMachine owner;

	public StateMachineContinuation(StateMachine machine, ContinuationImpl parent) {
		super(parent);
		this.owner = machine;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Stored for the state machine to read when it continues.
		this.result = result;
		// Marks the call as a resumption.
		this.label |= Integer.MIN_VALUE;
		return this.owner.process(this);
	}
}
