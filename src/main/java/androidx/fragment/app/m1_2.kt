package androidx.fragment.app

/**
 * FragmentPagerAdapter under its shrunk name: pages fragments that the adapter makes once and
 * keeps; [behavior] 1 resumes only the current page.
 */
abstract class m1_2(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior)
