package app.covid.user

/*
  Suspend block that loads the COVID passport through the observer's manager.
 */
internal fun UserCovidManager.AssetObserver.runBlock(): suspend () -> Unit = {
  manager.loadCovidPassport()
}
