/* A small firmware layout */
OUTPUT_FORMAT("elf32-littlearm")
ENTRY(reset_handler)
GROUP(libc.a AS_NEEDED(libm.a))

MEMORY
{
    flash (rx) : ORIGIN = 0x08000000, LENGTH = 256K
    ram (rwx) : org = 0x20000000, l = 64K
}

PHDRS
{
    text PT_LOAD FILEHDR PHDRS;
    data PT_LOAD AT(0x20000000) FLAGS(6);
}

SECTIONS
{
    .text 0x08000000 : ALIGN(4) SUBALIGN(4)
    {
        KEEP(*(.isr_vector))
        *(.text .text.*)
        INPUT_SECTION_FLAGS (SHF_MERGE & SHF_STRINGS) *(.rodata)
        PROVIDE(_etext = .);
    } > flash :text = 0xFF
    .data : AT(LOADADDR(.text) + SIZEOF(.text))
    {
        *(.data)
    } > ram AT> flash :data
    .bss (NOLOAD) : { *(.bss) *(COMMON) } > ram
    OVERLAY : NOCROSSREFS { .ov1 { *(.ov1) } .ov2 { *(.ov2) } } > ram
    /DISCARD/ : { *(.comment) }
    _stack_top = ORIGIN(ram) + LENGTH(ram);
    _heap = MAX(_stack_top - 1M, DEFINED(_heap_size) ? _heap_size : 0x400) << 1;
}
INSERT AFTER .init;

VERSION { VERS_2.0 { global: main; local: *; } VERS_1.0; }
