package app.achievements.model

/** The unlock event UpgradePresenter forwards to the view. */
typealias Achievement = AchievementUnlockedTerritory
