package markers;

import kotlin.Metadata;

@Metadata(bv={1,0,3}, d1={"\u0000\n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001¨\u0006\u0002"}, d2={"Lp3/e;", "Lp3/b;", "kotlin-stdlib"}, k=1, mv={1,5,1})
public abstract interface LeafMarker extends ChainMarker {}
