package app

/**
 * The marker that pages and the lifecycle tracker test an activity against before treating it as a
 * [BaseActivity] (BaseActivity implements it under the name [Marker]).
 */
typealias ICommentBaseActivity = Marker
