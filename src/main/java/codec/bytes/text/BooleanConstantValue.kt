package codec.bytes.text

class BooleanConstantValue(value: Boolean): AbstractValueHolder<Boolean>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.booleanType
}
