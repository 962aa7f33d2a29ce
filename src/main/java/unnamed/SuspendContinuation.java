/*
 * Continuation for AccountRepository.fetchSettings. On resume it records the result, sets label's
 * sign bit and calls fetchSettings again with itself. A result other than the suspended marker
 * comes back wrapped in n03.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendContinuation extends ah0 {
    public int label;
    public Object result;
    public final AccountRepository repository;

    public SuspendContinuation(AccountRepository accountRepository, ah0 continuation) {
        super(continuation);
        this.repository = accountRepository;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.fetchSettings(this);
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : new n03(outcome);
    }
}
