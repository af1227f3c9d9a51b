package shared.onboardPaywall.ui
