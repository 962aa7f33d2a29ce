/*
 * Runs one admin operation for a fixed user. Kind 0 launches an account job with the user's id and
 * username, and any other kind launches a separate job with only the id; both run on the view
 * model's scope.
 */
package unnamed;

import kotlin.Unit;
import ai.synelor.app.data.model.AdminUser;

public final class AdminUserAction implements Coroutine {
    public final byte kind;
    public final AdminViewModel viewModel;
    public final AdminUser user;

    public AdminUserAction(AdminViewModel adminViewModel, AdminUser adminUser, byte kind) {
        this.kind = kind;
        this.viewModel = adminViewModel;
        this.user = adminUser;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AdminUser adminUser = this.user;
        switch (this.kind) {
            case 0:
                String id = adminUser.getId();
                String username = adminUser.getUsername();
                // getClass() fails fast on a null id or username, so no job is launched for an
                // incomplete user.
                id.getClass();
                username.getClass();
                AdminViewModel adminViewModel = this.viewModel;
                CoroutineLauncher.launch(ViewModelScopes.of(adminViewModel), null, null, new AccountActionJob(adminViewModel, id, username, null, (byte) 0), 3);
                return unit;
            default:
                String id2 = adminUser.getId();
                id2.getClass();
                AdminViewModel adminViewModel2 = this.viewModel;
                // This job takes only the id; the user's other fields are not read in this branch.
                CoroutineLauncher.launch(ViewModelScopes.of(adminViewModel2), null, null, new CoroutineJob(adminViewModel2, id2, null, (byte) 5), 3);
                return unit;
        }
    }
}
