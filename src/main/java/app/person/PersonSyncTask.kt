/*
 * Runs the logout task with argument 2 on the IO dispatcher.
 */
package app.person

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun personSyncTask() {
    withContext(Dispatchers.IO) {
        LogoutTask(2, null).invoke(this, null)
    }
}
